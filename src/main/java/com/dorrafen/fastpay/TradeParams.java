package com.dorrafen.fastpay;

/**
 * Plain holder of fourteen string fields with getters and setters and no checks; any field can be
 * null.
 */
public class TradeParams {

    private String paramA;
    private String paramB;
    private String paramC;
    private String paramD;
    private String paramE;
    private String paramF;
    private String paramG;
    private String paramH;
    private String paramI;
    private String paramJ;
    private String paramK;
    private String paramL;
    private String paramM;
    private String paramN;

    public String getParamA() {
        return paramA;
    }

    public void setParamA(String paramA) {
        this.paramA = paramA;
    }

    public String getParamB() {
        return paramB;
    }

    public void setParamB(String paramB) {
        this.paramB = paramB;
    }

    public String getParamC() {
        return paramC;
    }

    public void setParamC(String paramC) {
        this.paramC = paramC;
    }

    public String getParamD() {
        return paramD;
    }

    public void setParamD(String paramD) {
        this.paramD = paramD;
    }

    public String getParamE() {
        return paramE;
    }

    public void setParamE(String paramE) {
        this.paramE = paramE;
    }

    public String getParamF() {
        return paramF;
    }

    public void setParamF(String paramF) {
        this.paramF = paramF;
    }

    public String getParamG() {
        return paramG;
    }

    public void setParamG(String paramG) {
        this.paramG = paramG;
    }

    public String getParamH() {
        return paramH;
    }

    public void setParamH(String paramH) {
        this.paramH = paramH;
    }

    public String getParamI() {
        return paramI;
    }

    public void setParamI(String paramI) {
        this.paramI = paramI;
    }

    public String getParamJ() {
        return paramJ;
    }

    public void setParamJ(String paramJ) {
        this.paramJ = paramJ;
    }

    public String getParamK() {
        return paramK;
    }

    public void setParamK(String paramK) {
        this.paramK = paramK;
    }

    public String getParamL() {
        return paramL;
    }

    public void setParamL(String paramL) {
        this.paramL = paramL;
    }

    public String getParamM() {
        return paramM;
    }

    public void setParamM(String paramM) {
        this.paramM = paramM;
    }

    public String getParamN() {
        return paramN;
    }

    public void setParamN(String paramN) {
        this.paramN = paramN;
    }
}
