/*
 * Holds one record of seventeen string values, with one getter and setter per field and a single
 * constructor that takes every value. No value is parsed, checked or defaulted, so any string the
 * caller passes is stored and returned exactly as given, including null or empty ones. There is no
 * no-argument constructor, so every instance must be created with all seventeen values in the
 * declared order.
 */
package com.prirevex.zhaomianwang.bean;

public class WeituomaihuojianceBean {
    /**
     * These fields have package access, so code in the same package can read or overwrite them
     * directly and skip the accessors. The measurements and weights are kept as String, so any
     * arithmetic or comparison means parsing them first, and a value that is not a number only
     * fails at that point.
     */
    String batchNo, companyProduceZh, description, id, mainColorLevelZh, mainLengthLevel, mainMicronaireLevel, pctAvgLengthD,
            pctAvgStrength, percentDust, percentWet, productingArea, warehouseName, weightGross, weightNetPackageD,weightPublic,
            yellowLevel1D;

    public String getBatchNo() {
        return batchNo;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    public String getCompanyProduceZh() {
        return companyProduceZh;
    }

    public void setCompanyProduceZh(String companyProduceZh) {
        this.companyProduceZh = companyProduceZh;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * The id is a String, so two records with the same id must be compared with equals rather than
     * ==.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMainColorLevelZh() {
        return mainColorLevelZh;
    }

    public void setMainColorLevelZh(String mainColorLevelZh) {
        this.mainColorLevelZh = mainColorLevelZh;
    }

    public String getMainLengthLevel() {
        return mainLengthLevel;
    }

    public void setMainLengthLevel(String mainLengthLevel) {
        this.mainLengthLevel = mainLengthLevel;
    }

    public String getMainMicronaireLevel() {
        return mainMicronaireLevel;
    }

    public void setMainMicronaireLevel(String mainMicronaireLevel) {
        this.mainMicronaireLevel = mainMicronaireLevel;
    }

    /**
     * The getter returns the stored string as it is; nothing here trims it or turns it into a
     * number.
     */
    public String getPctAvgLengthD() {
        return pctAvgLengthD;
    }

    public void setPctAvgLengthD(String pctAvgLengthD) {
        this.pctAvgLengthD = pctAvgLengthD;
    }

    public String getPctAvgStrength() {
        return pctAvgStrength;
    }

    public void setPctAvgStrength(String pctAvgStrength) {
        this.pctAvgStrength = pctAvgStrength;
    }

    public String getPercentDust() {
        return percentDust;
    }

    public void setPercentDust(String percentDust) {
        this.percentDust = percentDust;
    }

    public String getPercentWet() {
        return percentWet;
    }

    public void setPercentWet(String percentWet) {
        this.percentWet = percentWet;
    }

    public String getProductingArea() {
        return productingArea;
    }

    public void setProductingArea(String productingArea) {
        this.productingArea = productingArea;
    }

    public String getWarehouseName() {
        return warehouseName;
    }

    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }

    /**
     * The three weight values are stored separately; nothing here derives one from another or
     * checks that they agree.
     */
    public String getWeightGross() {
        return weightGross;
    }

    public void setWeightGross(String weightGross) {
        this.weightGross = weightGross;
    }

    public String getWeightNetPackageD() {
        return weightNetPackageD;
    }

    public void setWeightNetPackageD(String weightNetPackageD) {
        this.weightNetPackageD = weightNetPackageD;
    }

    public String getWeightPublic() {
        return weightPublic;
    }

    public void setWeightPublic(String weightPublic) {
        this.weightPublic = weightPublic;
    }

    /**
     * Null is returned if the constructor or setter was given null; there is no fallback value.
     */
    public String getYellowLevel1D() {
        return yellowLevel1D;
    }

    public void setYellowLevel1D(String yellowLevel1D) {
        this.yellowLevel1D = yellowLevel1D;
    }

    /**
     * The parameter order must match the field list. Every parameter is a String, so two swapped
     * arguments, for example weightGross and weightNetPackageD, still compile and silently store
     * each value in the other field.
     */
    public WeituomaihuojianceBean(String batchNo, String companyProduceZh, String description, String id, String mainColorLevelZh, String mainLengthLevel, String mainMicronaireLevel, String pctAvgLengthD, String pctAvgStrength, String percentDust, String percentWet, String productingArea, String warehouseName, String weightGross, String weightNetPackageD, String weightPublic, String yellowLevel1D) {
        this.batchNo = batchNo;
        this.companyProduceZh = companyProduceZh;
        this.description = description;
        this.id = id;
        this.mainColorLevelZh = mainColorLevelZh;
        this.mainLengthLevel = mainLengthLevel;
        this.mainMicronaireLevel = mainMicronaireLevel;
        this.pctAvgLengthD = pctAvgLengthD;
        this.pctAvgStrength = pctAvgStrength;
        this.percentDust = percentDust;
        this.percentWet = percentWet;
        this.productingArea = productingArea;
        this.warehouseName = warehouseName;
        this.weightGross = weightGross;
        this.weightNetPackageD = weightNetPackageD;
        // Each value is stored as the given reference, and String is immutable, so the caller
        // cannot change it later.
        this.weightPublic = weightPublic;
        this.yellowLevel1D = yellowLevel1D;
    }
}
