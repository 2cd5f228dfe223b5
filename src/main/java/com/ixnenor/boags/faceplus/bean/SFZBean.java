/*
 * Serializable holder for two image paths and several text fields, such as name, address and
 * id_card_number; every field starts as an empty string, not null.
 */
package com.ixnenor.boags.faceplus.bean;

import java.io.Serializable;

public class SFZBean implements Serializable {
    /**
     * The fixed serialization id keeps serialized instances readable as long as the field layout
     * stays compatible.
     */
    private static final long serialVersionUID = 4933299049724623803L;

    public String imagePath = "";
    public String headImagePath = "";

    public String address = "";
    public String birthday = "";
    public String gender = "";
    public String id_card_number = "";
    public String name = "";
    public String race = "";
    public String side = "";

}
