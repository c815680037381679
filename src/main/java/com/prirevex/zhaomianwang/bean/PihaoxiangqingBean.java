/*
 * Carries one record of 75 text values that callers fill either all at once through the
 * constructor or one at a time through setters, and read back through matching getters. Every
 * field, parameter and accessor is a String, including id, year and the weight and percent fields,
 * so nothing is parsed, converted or range-checked here. Fields, constructor parameters and
 * accessor pairs follow one alphabetical order, which is the only guide for matching a constructor
 * argument to its field without reading the assignments. The class holds no logic beyond storing
 * and returning references.
 */
package com.prirevex.zhaomianwang.bean;

/**
 * Declaring the 75-argument constructor stops Java from adding a default one, so every instance
 * created with new must supply all 75 values, with null allowed for any of them.
 */
public class PihaoxiangqingBean {

    /**
     * Each argument is stored by reference in the field of the same name, with no null, blank or
     * format check. Because all 75 parameters share the type String, swapping two arguments still
     * compiles and files each value under the other's name. For example, trading the weightGross
     * and year arguments makes getYear return the gross-weight text and getWeightGross return the
     * year. Only keeping the alphabetical order of the fields prevents this.
     */
    public PihaoxiangqingBean(String avgLength, String avgMicronaireValue, String batchNo, String collectionType, String companyCheck, String companyProduceCode, String companyProduceZh, String companyStorageZh, String cottonTypeZh, String defaultPrice, String description, String id, String lessDtyLevel1D, String lessDtyLevel2D, String lessDtyLevel3D, String lightYelLevel1D, String lightYelLevel2D, String lightYelLevel3D, String mainColorLevel, String mainColorLevelZh, String mainLengthLevel, String mainMicronaireLevel, String micronaireLevelaD, String micronaireLevelb1D, String micronaireLevelb2D, String micronaireLevelc1D, String micronaireLevelc2D, String mm25LengthD, String mm26LengthD, String mm27LengthD, String mm28LengthD, String mm29LengthD, String mm30LengthD, String mm31LengthD, String mm32LengthD, String numberCheckedL, String numberProduceL, String ownerId, String ownerName, String packageSizeL, String pctAvgLengthD, String pctAvgLengthLevel, String pctAvgPlusbD, String pctAvgRdD, String pctAvgStrength, String pctAvgStrengthLevel, String pctMaxLengthD, String pctMaxStrengthD, String pctMinLengthD, String pctMinStrengthD, String percentAvgWetD, String percentDust, String percentDustD, String percentWet, String percentWetD, String productingArea, String warehouseAddress, String warehouseContact, String warehouseId, String warehouseName, String weightGross, String weightNetPackageD, String weightNoPackageD, String weightPublic, String weightScaleD, String weightTareD, String weightTruckD, String whiteLevel1D, String whiteLevel2D, String whiteLevel3D, String whiteLevel4D, String whiteLevel5D, String year, String yellowLevel1D, String yellowLevel2D) {
        this.avgLength = avgLength;
        this.avgMicronaireValue = avgMicronaireValue;
        this.batchNo = batchNo;
        this.collectionType = collectionType;
        this.companyCheck = companyCheck;
        this.companyProduceCode = companyProduceCode;
        this.companyProduceZh = companyProduceZh;
        this.companyStorageZh = companyStorageZh;
        this.cottonTypeZh = cottonTypeZh;
        this.defaultPrice = defaultPrice;
        this.description = description;
        this.id = id;
        this.lessDtyLevel1D = lessDtyLevel1D;
        this.lessDtyLevel2D = lessDtyLevel2D;
        this.lessDtyLevel3D = lessDtyLevel3D;
        this.lightYelLevel1D = lightYelLevel1D;
        this.lightYelLevel2D = lightYelLevel2D;
        this.lightYelLevel3D = lightYelLevel3D;
        this.mainColorLevel = mainColorLevel;
        this.mainColorLevelZh = mainColorLevelZh;
        this.mainLengthLevel = mainLengthLevel;
        this.mainMicronaireLevel = mainMicronaireLevel;
        this.micronaireLevelaD = micronaireLevelaD;
        this.micronaireLevelb1D = micronaireLevelb1D;
        this.micronaireLevelb2D = micronaireLevelb2D;
        this.micronaireLevelc1D = micronaireLevelc1D;
        this.micronaireLevelc2D = micronaireLevelc2D;
        this.mm25LengthD = mm25LengthD;
        this.mm26LengthD = mm26LengthD;
        this.mm27LengthD = mm27LengthD;
        this.mm28LengthD = mm28LengthD;
        this.mm29LengthD = mm29LengthD;
        this.mm30LengthD = mm30LengthD;
        this.mm31LengthD = mm31LengthD;
        this.mm32LengthD = mm32LengthD;
        this.numberCheckedL = numberCheckedL;
        this.numberProduceL = numberProduceL;
        this.ownerId = ownerId;
        this.ownerName = ownerName;
        this.packageSizeL = packageSizeL;
        this.pctAvgLengthD = pctAvgLengthD;
        this.pctAvgLengthLevel = pctAvgLengthLevel;
        this.pctAvgPlusbD = pctAvgPlusbD;
        this.pctAvgRdD = pctAvgRdD;
        this.pctAvgStrength = pctAvgStrength;
        this.pctAvgStrengthLevel = pctAvgStrengthLevel;
        this.pctMaxLengthD = pctMaxLengthD;
        this.pctMaxStrengthD = pctMaxStrengthD;
        this.pctMinLengthD = pctMinLengthD;
        this.pctMinStrengthD = pctMinStrengthD;
        this.percentAvgWetD = percentAvgWetD;
        this.percentDust = percentDust;
        this.percentDustD = percentDustD;
        this.percentWet = percentWet;
        this.percentWetD = percentWetD;
        this.productingArea = productingArea;
        this.warehouseAddress = warehouseAddress;
        this.warehouseContact = warehouseContact;
        this.warehouseId = warehouseId;
        this.warehouseName = warehouseName;
        this.weightGross = weightGross;
        this.weightNetPackageD = weightNetPackageD;
        this.weightNoPackageD = weightNoPackageD;
        this.weightPublic = weightPublic;
        this.weightScaleD = weightScaleD;
        this.weightTareD = weightTareD;
        this.weightTruckD = weightTruckD;
        this.whiteLevel1D = whiteLevel1D;
        this.whiteLevel2D = whiteLevel2D;
        this.whiteLevel3D = whiteLevel3D;
        this.whiteLevel4D = whiteLevel4D;
        this.whiteLevel5D = whiteLevel5D;
        this.year = year;
        this.yellowLevel1D = yellowLevel1D;
        this.yellowLevel2D = yellowLevel2D;
    }

    /**
     * Package-private, like every field below, so any class in com.prirevex.zhaomianwang.bean can
     * read or overwrite it directly and skip the setter.
     */
    String avgLength;
    /**
     * Kept as text, while PihaoduibiContentBean keeps avg_micronaire_value as int. A value such as
     * "4.2" fits here, but matching it against that int needs a conversion that drops the
     * fraction.
     */
    String avgMicronaireValue;
    /**
     * PihaoduibiContentBean also stores batch_no as a String, so the two can be compared with
     * equals without conversion. That comparison is exact: case and surrounding spaces count.
     */
    String batchNo;
    String collectionType;
    String companyCheck;
    String companyProduceCode;
    String companyProduceZh;
    String companyStorageZh;
    String cottonTypeZh;
    String defaultPrice;
    String description;
    /**
     * A String here, while PihaoduibiContentBean declares id as int. Comparing the two needs a
     * conversion such as String.valueOf on the int side or Integer.parseInt on this side.
     */
    String id;
    /**
     * lessDtyLevel1D to 3D, lightYelLevel1D to 3D, whiteLevel1D to 5D and yellowLevel1D to 2D are
     * separate numbered fields rather than arrays. Code that walks a family must name each member,
     * and adding a level means adding a field, a constructor parameter, an assignment and an
     * accessor pair.
     */
    String lessDtyLevel1D;
    String lessDtyLevel2D;
    String lessDtyLevel3D;
    String lightYelLevel1D;
    String lightYelLevel2D;
    String lightYelLevel3D;
    /**
     * Stored independently of mainColorLevelZh: setting one never touches the other, so the pair
     * stays consistent only when callers set both.
     */
    String mainColorLevel;
    String mainColorLevelZh;
    String mainLengthLevel;
    String mainMicronaireLevel;
    /**
     * Five fields with the suffixes a, b1, b2, c1 and c2. Nothing in this class relates them to
     * each other, to mainMicronaireLevel or to avgMicronaireValue.
     */
    String micronaireLevelaD;
    String micronaireLevelb1D;
    String micronaireLevelb2D;
    String micronaireLevelc1D;
    String micronaireLevelc2D;
    /**
     * Eight fields, mm25LengthD through mm32LengthD, one for each number in that span. No field
     * exists for a number below 25 or above 32.
     */
    String mm25LengthD;
    String mm26LengthD;
    String mm27LengthD;
    String mm28LengthD;
    String mm29LengthD;
    String mm30LengthD;
    String mm31LengthD;
    String mm32LengthD;
    String numberCheckedL;
    String numberProduceL;
    String ownerId;
    String ownerName;
    String packageSizeL;
    /**
     * Paired by name with pctAvgLengthLevel but not linked to it in code. PihaoduibiContentBean
     * holds pct_avg_length_d as int, so this text must be parsed before it can be compared with
     * that value.
     */
    String pctAvgLengthD;
    String pctAvgLengthLevel;
    String pctAvgPlusbD;
    String pctAvgRdD;
    /**
     * Same arrangement as the length pair: pctAvgStrength and pctAvgStrengthLevel are independent
     * strings, and PihaoduibiContentBean keeps pct_avg_strength as int.
     */
    String pctAvgStrength;
    String pctAvgStrengthLevel;
    String pctMaxLengthD;
    String pctMaxStrengthD;
    String pctMinLengthD;
    String pctMinStrengthD;
    /**
     * percentAvgWetD, percentWet and percentWetD, and likewise percentDust and percentDustD, are
     * unrelated strings as far as this class goes. PihaoduibiContentBean has just percent_wet and
     * percent_dust, both int.
     */
    String percentAvgWetD;
    String percentDust;
    String percentDustD;
    String percentWet;
    String percentWetD;
    String productingArea;
    /**
     * The warehouse is split over four text fields here, whereas PihaoduibiContentBean carries a
     * single warehouse string.
     */
    String warehouseAddress;
    String warehouseContact;
    String warehouseId;
    String warehouseName;
    /**
     * The seven weight fields are text, so this class never sums or compares them. Arithmetic
     * first needs a parse such as Double.parseDouble, which throws NullPointerException on null
     * and NumberFormatException on non-numeric text. PihaoduibiContentBean keeps weight_gross,
     * weight_public and weight_net_package_d as int.
     */
    String weightGross;
    String weightNetPackageD;
    String weightNoPackageD;
    String weightPublic;
    String weightScaleD;
    String weightTareD;
    String weightTruckD;
    String whiteLevel1D;
    String whiteLevel2D;
    String whiteLevel3D;
    String whiteLevel4D;
    String whiteLevel5D;
    /**
     * Text as well, so ordering by year through String.compareTo is lexicographic rather than
     * numeric.
     */
    String year;
    String yellowLevel1D;
    String yellowLevel2D;

    /**
     * Returns the stored reference unchanged, which is null when null was passed to the
     * constructor or setter. Every getter below behaves the same way.
     */
    public String getAvgLength() {
        return avgLength;
    }

    /**
     * Replaces whatever the constructor stored, with no check. Every setter below does the same.
     * Since String is immutable, the stored text can change afterwards only through another set
     * call or a direct field write from within the package.
     */
    public void setAvgLength(String avgLength) {
        this.avgLength = avgLength;
    }

    public String getAvgMicronaireValue() {
        return avgMicronaireValue;
    }

    public void setAvgMicronaireValue(String avgMicronaireValue) {
        this.avgMicronaireValue = avgMicronaireValue;
    }

    public String getBatchNo() {
        return batchNo;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    public String getCollectionType() {
        return collectionType;
    }

    public void setCollectionType(String collectionType) {
        this.collectionType = collectionType;
    }

    public String getCompanyCheck() {
        return companyCheck;
    }

    public void setCompanyCheck(String companyCheck) {
        this.companyCheck = companyCheck;
    }

    public String getCompanyProduceCode() {
        return companyProduceCode;
    }

    public void setCompanyProduceCode(String companyProduceCode) {
        this.companyProduceCode = companyProduceCode;
    }

    public String getCompanyProduceZh() {
        return companyProduceZh;
    }

    public void setCompanyProduceZh(String companyProduceZh) {
        this.companyProduceZh = companyProduceZh;
    }

    public String getCompanyStorageZh() {
        return companyStorageZh;
    }

    public void setCompanyStorageZh(String companyStorageZh) {
        this.companyStorageZh = companyStorageZh;
    }

    public String getCottonTypeZh() {
        return cottonTypeZh;
    }

    public void setCottonTypeZh(String cottonTypeZh) {
        this.cottonTypeZh = cottonTypeZh;
    }

    public String getDefaultPrice() {
        return defaultPrice;
    }

    public void setDefaultPrice(String defaultPrice) {
        this.defaultPrice = defaultPrice;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Code that needs the int id used by PihaoduibiContentBean must parse this result.
     * Integer.parseInt fails on null, on non-numeric text, and on values outside the int range.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLessDtyLevel1D() {
        return lessDtyLevel1D;
    }

    public void setLessDtyLevel1D(String lessDtyLevel1D) {
        this.lessDtyLevel1D = lessDtyLevel1D;
    }

    public String getLessDtyLevel2D() {
        return lessDtyLevel2D;
    }

    public void setLessDtyLevel2D(String lessDtyLevel2D) {
        this.lessDtyLevel2D = lessDtyLevel2D;
    }

    public String getLessDtyLevel3D() {
        return lessDtyLevel3D;
    }

    public void setLessDtyLevel3D(String lessDtyLevel3D) {
        this.lessDtyLevel3D = lessDtyLevel3D;
    }

    public String getLightYelLevel1D() {
        return lightYelLevel1D;
    }

    public void setLightYelLevel1D(String lightYelLevel1D) {
        this.lightYelLevel1D = lightYelLevel1D;
    }

    public String getLightYelLevel2D() {
        return lightYelLevel2D;
    }

    public void setLightYelLevel2D(String lightYelLevel2D) {
        this.lightYelLevel2D = lightYelLevel2D;
    }

    public String getLightYelLevel3D() {
        return lightYelLevel3D;
    }

    public void setLightYelLevel3D(String lightYelLevel3D) {
        this.lightYelLevel3D = lightYelLevel3D;
    }

    /**
     * getMainColorLevel and getMainColorLevelZh read separate fields, so after a call to only one
     * of the two setters they can describe different things.
     */
    public String getMainColorLevel() {
        return mainColorLevel;
    }

    public void setMainColorLevel(String mainColorLevel) {
        this.mainColorLevel = mainColorLevel;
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

    public String getMicronaireLevelaD() {
        return micronaireLevelaD;
    }

    public void setMicronaireLevelaD(String micronaireLevelaD) {
        this.micronaireLevelaD = micronaireLevelaD;
    }

    public String getMicronaireLevelb1D() {
        return micronaireLevelb1D;
    }

    public void setMicronaireLevelb1D(String micronaireLevelb1D) {
        this.micronaireLevelb1D = micronaireLevelb1D;
    }

    public String getMicronaireLevelb2D() {
        return micronaireLevelb2D;
    }

    public void setMicronaireLevelb2D(String micronaireLevelb2D) {
        this.micronaireLevelb2D = micronaireLevelb2D;
    }

    public String getMicronaireLevelc1D() {
        return micronaireLevelc1D;
    }

    public void setMicronaireLevelc1D(String micronaireLevelc1D) {
        this.micronaireLevelc1D = micronaireLevelc1D;
    }

    public String getMicronaireLevelc2D() {
        return micronaireLevelc2D;
    }

    public void setMicronaireLevelc2D(String micronaireLevelc2D) {
        this.micronaireLevelc2D = micronaireLevelc2D;
    }

    /**
     * Reading the whole mm family takes eight separate calls, getMm25LengthD through
     * getMm32LengthD, because no accessor returns them together.
     */
    public String getMm25LengthD() {
        return mm25LengthD;
    }

    public void setMm25LengthD(String mm25LengthD) {
        this.mm25LengthD = mm25LengthD;
    }

    public String getMm26LengthD() {
        return mm26LengthD;
    }

    public void setMm26LengthD(String mm26LengthD) {
        this.mm26LengthD = mm26LengthD;
    }

    public String getMm27LengthD() {
        return mm27LengthD;
    }

    public void setMm27LengthD(String mm27LengthD) {
        this.mm27LengthD = mm27LengthD;
    }

    public String getMm28LengthD() {
        return mm28LengthD;
    }

    public void setMm28LengthD(String mm28LengthD) {
        this.mm28LengthD = mm28LengthD;
    }

    public String getMm29LengthD() {
        return mm29LengthD;
    }

    public void setMm29LengthD(String mm29LengthD) {
        this.mm29LengthD = mm29LengthD;
    }

    public String getMm30LengthD() {
        return mm30LengthD;
    }

    public void setMm30LengthD(String mm30LengthD) {
        this.mm30LengthD = mm30LengthD;
    }

    public String getMm31LengthD() {
        return mm31LengthD;
    }

    public void setMm31LengthD(String mm31LengthD) {
        this.mm31LengthD = mm31LengthD;
    }

    public String getMm32LengthD() {
        return mm32LengthD;
    }

    public void setMm32LengthD(String mm32LengthD) {
        this.mm32LengthD = mm32LengthD;
    }

    public String getNumberCheckedL() {
        return numberCheckedL;
    }

    public void setNumberCheckedL(String numberCheckedL) {
        this.numberCheckedL = numberCheckedL;
    }

    public String getNumberProduceL() {
        return numberProduceL;
    }

    public void setNumberProduceL(String numberProduceL) {
        this.numberProduceL = numberProduceL;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getPackageSizeL() {
        return packageSizeL;
    }

    public void setPackageSizeL(String packageSizeL) {
        this.packageSizeL = packageSizeL;
    }

    public String getPctAvgLengthD() {
        return pctAvgLengthD;
    }

    public void setPctAvgLengthD(String pctAvgLengthD) {
        this.pctAvgLengthD = pctAvgLengthD;
    }

    public String getPctAvgLengthLevel() {
        return pctAvgLengthLevel;
    }

    public void setPctAvgLengthLevel(String pctAvgLengthLevel) {
        this.pctAvgLengthLevel = pctAvgLengthLevel;
    }

    public String getPctAvgPlusbD() {
        return pctAvgPlusbD;
    }

    public void setPctAvgPlusbD(String pctAvgPlusbD) {
        this.pctAvgPlusbD = pctAvgPlusbD;
    }

    public String getPctAvgRdD() {
        return pctAvgRdD;
    }

    public void setPctAvgRdD(String pctAvgRdD) {
        this.pctAvgRdD = pctAvgRdD;
    }

    public String getPctAvgStrength() {
        return pctAvgStrength;
    }

    public void setPctAvgStrength(String pctAvgStrength) {
        this.pctAvgStrength = pctAvgStrength;
    }

    public String getPctAvgStrengthLevel() {
        return pctAvgStrengthLevel;
    }

    public void setPctAvgStrengthLevel(String pctAvgStrengthLevel) {
        this.pctAvgStrengthLevel = pctAvgStrengthLevel;
    }

    public String getPctMaxLengthD() {
        return pctMaxLengthD;
    }

    public void setPctMaxLengthD(String pctMaxLengthD) {
        this.pctMaxLengthD = pctMaxLengthD;
    }

    public String getPctMaxStrengthD() {
        return pctMaxStrengthD;
    }

    public void setPctMaxStrengthD(String pctMaxStrengthD) {
        this.pctMaxStrengthD = pctMaxStrengthD;
    }

    public String getPctMinLengthD() {
        return pctMinLengthD;
    }

    public void setPctMinLengthD(String pctMinLengthD) {
        this.pctMinLengthD = pctMinLengthD;
    }

    public String getPctMinStrengthD() {
        return pctMinStrengthD;
    }

    public void setPctMinStrengthD(String pctMinStrengthD) {
        this.pctMinStrengthD = pctMinStrengthD;
    }

    /**
     * Returns only percentAvgWetD. getPercentWet and getPercentWetD read different fields and may
     * hold different text.
     */
    public String getPercentAvgWetD() {
        return percentAvgWetD;
    }

    public void setPercentAvgWetD(String percentAvgWetD) {
        this.percentAvgWetD = percentAvgWetD;
    }

    public String getPercentDust() {
        return percentDust;
    }

    public void setPercentDust(String percentDust) {
        this.percentDust = percentDust;
    }

    public String getPercentDustD() {
        return percentDustD;
    }

    public void setPercentDustD(String percentDustD) {
        this.percentDustD = percentDustD;
    }

    /**
     * Returns text, even though PihaoduibiContentBean types the matching percent_wet as int.
     * Treating it as a number needs a parse that fails on null or non-numeric input.
     */
    public String getPercentWet() {
        return percentWet;
    }

    public void setPercentWet(String percentWet) {
        this.percentWet = percentWet;
    }

    public String getPercentWetD() {
        return percentWetD;
    }

    public void setPercentWetD(String percentWetD) {
        this.percentWetD = percentWetD;
    }

    public String getProductingArea() {
        return productingArea;
    }

    public void setProductingArea(String productingArea) {
        this.productingArea = productingArea;
    }

    public String getWarehouseAddress() {
        return warehouseAddress;
    }

    public void setWarehouseAddress(String warehouseAddress) {
        this.warehouseAddress = warehouseAddress;
    }

    public String getWarehouseContact() {
        return warehouseContact;
    }

    public void setWarehouseContact(String warehouseContact) {
        this.warehouseContact = warehouseContact;
    }

    public String getWarehouseId() {
        return warehouseId;
    }

    public void setWarehouseId(String warehouseId) {
        this.warehouseId = warehouseId;
    }

    public String getWarehouseName() {
        return warehouseName;
    }

    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }

    /**
     * Returns the gross-weight text as stored. PihaoduibiContentBean's weight_gross is int, so
     * text like "1.5" has no exact int counterpart.
     */
    public String getWeightGross() {
        return weightGross;
    }

    public void setWeightGross(String weightGross) {
        this.weightGross = weightGross;
    }

    /**
     * Net and no-package weights come from separate fields; this class never derives one from the
     * other or from the gross weight.
     */
    public String getWeightNetPackageD() {
        return weightNetPackageD;
    }

    public void setWeightNetPackageD(String weightNetPackageD) {
        this.weightNetPackageD = weightNetPackageD;
    }

    public String getWeightNoPackageD() {
        return weightNoPackageD;
    }

    public void setWeightNoPackageD(String weightNoPackageD) {
        this.weightNoPackageD = weightNoPackageD;
    }

    public String getWeightPublic() {
        return weightPublic;
    }

    public void setWeightPublic(String weightPublic) {
        this.weightPublic = weightPublic;
    }

    public String getWeightScaleD() {
        return weightScaleD;
    }

    public void setWeightScaleD(String weightScaleD) {
        this.weightScaleD = weightScaleD;
    }

    public String getWeightTareD() {
        return weightTareD;
    }

    public void setWeightTareD(String weightTareD) {
        this.weightTareD = weightTareD;
    }

    public String getWeightTruckD() {
        return weightTruckD;
    }

    public void setWeightTruckD(String weightTruckD) {
        this.weightTruckD = weightTruckD;
    }

    /**
     * The white family has five getters. Reading it in order means calling getWhiteLevel1D through
     * getWhiteLevel5D by name.
     */
    public String getWhiteLevel1D() {
        return whiteLevel1D;
    }

    public void setWhiteLevel1D(String whiteLevel1D) {
        this.whiteLevel1D = whiteLevel1D;
    }

    public String getWhiteLevel2D() {
        return whiteLevel2D;
    }

    public void setWhiteLevel2D(String whiteLevel2D) {
        this.whiteLevel2D = whiteLevel2D;
    }

    public String getWhiteLevel3D() {
        return whiteLevel3D;
    }

    public void setWhiteLevel3D(String whiteLevel3D) {
        this.whiteLevel3D = whiteLevel3D;
    }

    public String getWhiteLevel4D() {
        return whiteLevel4D;
    }

    public void setWhiteLevel4D(String whiteLevel4D) {
        this.whiteLevel4D = whiteLevel4D;
    }

    public String getWhiteLevel5D() {
        return whiteLevel5D;
    }

    public void setWhiteLevel5D(String whiteLevel5D) {
        this.whiteLevel5D = whiteLevel5D;
    }

    /**
     * Because the result is a String, compareTo orders "999" after "2000", since the first
     * characters compare '9' against '2'. Parse both values first when numeric order matters.
     */
    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getYellowLevel1D() {
        return yellowLevel1D;
    }

    public void setYellowLevel1D(String yellowLevel1D) {
        this.yellowLevel1D = yellowLevel1D;
    }

    /**
     * Last pair in the alphabetical order. yellowLevel has only 1D and 2D, fewer members than the
     * white or lightYel families.
     */
    public String getYellowLevel2D() {
        return yellowLevel2D;
    }

    public void setYellowLevel2D(String yellowLevel2D) {
        this.yellowLevel2D = yellowLevel2D;
    }


}
