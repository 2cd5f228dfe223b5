/*
 * One entry in a profession list: a code, a display name and a Y/N flag that marks the default
 * choice.
 */
package com.dorrafen.superpayment.model;

import java.io.Serializable;

/**
 * 职业列表
 *
 */
public class Profession implements Serializable
{
    private String professionCode;       //职业编码
    private String professionName;       //职业名称
    /**
     * Meant to hold Y or N according to its comment, but the setter checks nothing, so null or
     * other values are possible.
     */
    private String selected;             //是否默认选中 Y：是，N：否

    public String getProfessionCode()
    {
        return professionCode;
    }

    public String getProfessionName()
    {
        return professionName;
    }

    public String getSelected()
    {
        return selected;
    }

    public void setProfessionCode(String professionCode)
    {
        this.professionCode = professionCode;
    }

    public void setProfessionName(String professionName)
    {
        this.professionName = professionName;
    }

    public void setSelected(String selected)
    {
        this.selected = selected;
    }

}
