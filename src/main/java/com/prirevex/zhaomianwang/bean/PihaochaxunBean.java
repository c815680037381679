/*
 * Carries a set of int counters (first, limit, offset, pageNo, pageSize, totalCount, totalPages)
 * together with a list of pihaochaxunContentBean records, each record being a flat holder of 75
 * String values. Both classes are plain data holders. A constructor that takes every field fills
 * an object in one step, and getter and setter pairs read or replace single fields afterwards
 * without any checks. No method derives one value from another, so the counters and the list stay
 * exactly as supplied and can disagree with each other. Records need an existing PihaochaxunBean
 * to be created, because the record class is a non-static inner class.
 */
package com.prirevex.zhaomianwang.bean;

import java.util.List;

/**
 * Fields are package-private, so code in com.prirevex.zhaomianwang.bean can read and write them
 * directly and bypass the setters. Since the setters do nothing beyond assignment, both routes
 * have the same effect. There is no no-argument constructor, so every instance is built through
 * the eight-argument constructor.
 */
public class PihaochaxunBean {

    /**
     * None of the int values is range-checked, so negative or zero values passed to the
     * constructor or setters are stored unchanged. Nothing ties first, limit, offset, pageNo and
     * pageSize together. For example, setting pageNo to 3 with pageSize 20 leaves offset at
     * whatever it held before rather than moving it to 40.
     */
    int  first;
    int limit;
    int offset;
    int pageNo;
    int pageSize;

    /**
     * Returns the stored list reference itself, not a copy, so adding or removing elements through
     * the returned list changes what this bean holds. It returns null when null was passed to the
     * constructor or to setResult, so callers that iterate over it must check first.
     */
    public List<pihaochaxunContentBean> getResult() {
        return result;
    }

    /**
     * Stores the given reference without copying it, so later changes the caller makes to that
     * list stay visible through getResult. Null is accepted and simply replaces the previous list.
     */
    public void setResult(List<pihaochaxunContentBean> result) {
        this.result = result;
    }

    /**
     * The element type is the inner record class, so each element is tied to some enclosing
     * PihaochaxunBean instance, and not necessarily to this one.
     */
    List<pihaochaxunContentBean> result;
    /**
     * Kept independent of result.size(). A bean can report totalCount 120 while result holds only
     * 20 records, and nothing here reconciles the two.
     */
    int totalCount;
    /**
     * Not computed from totalCount and pageSize. With totalCount 45 and pageSize 10 the field
     * still holds whatever value was last passed in, so a caller that changes totalCount must also
     * call setTotalPages itself.
     */
    int totalPages;

    /**
     * Assigns each argument to the field of the same name, with no validation and no copy of the
     * list. Seven of the eight parameters are int, so the compiler cannot catch two of them
     * swapped, such as pageNo and pageSize, and callers must follow the declared order exactly.
     */
    public PihaochaxunBean(int first, int limit, int offset, int pageNo, int pageSize, List<pihaochaxunContentBean> result, int totalCount, int totalPages) {
        // The this. prefix is required because each parameter shadows the field of the same name;
        // without it the assignment would target the parameter and the field would keep its
        // default of 0 or null.
        this.first = first;
        this.limit = limit;
        this.offset = offset;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
        this.result = result;
        this.totalCount = totalCount;
        this.totalPages = totalPages;
    }

    /**
     * The first and limit accessors only return or overwrite the raw value; changing either leaves
     * offset, pageNo and the list untouched.
     */
    public int getFirst() {
        return first;
    }

    public void setFirst(int first) {
        this.first = first;
    }

    /**
     * Any int is accepted for limit, including 0, and it is never compared with the size of
     * result.
     */
    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    /**
     * Setting offset does not move pageNo or alter the list; the bean only records the number.
     */
    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    /**
     * This class fixes no base for pageNo, so 0 or 1 for the first page are equally accepted, and
     * the convention comes from whoever fills the bean.
     */
    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    /**
     * pageSize is not compared with result.size(), so a final partial page, such as 5 records with
     * pageSize 20, is stored as given.
     */
    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }


    /**
     * Returns the stored count, which may differ from the number of records currently in result.
     */
    public int getTotalCount() {
        return totalCount;
    }

    /**
     * Overwrites totalCount alone; totalPages is not recalculated.
     */
    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * Returns the last value given for totalPages, which is 0 only if 0 was passed to the
     * constructor or setter.
     */
    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }


    /**
     * Non-static inner class, so each instance holds a hidden reference to an enclosing
     * PihaochaxunBean and must be created as outer.new pihaochaxunContentBean(...). It cannot be
     * instantiated from a static context without an outer object. Every value is a String,
     * including avgLength, defaultPrice and year, and no getter parses or formats anything.
     */
    public class pihaochaxunContentBean {
        /**
         * Every getter in this class returns the stored String as-is, null included, and every
         * setter assigns without trimming or checking. Any numeric comparison needs parsing by the
         * caller: comparing "9" and "10" as strings orders "10" first.
         */
        public String getAvgLength() {
            return avgLength;
        }

        public void setAvgLength(String avgLength) {
            this.avgLength = avgLength;
        }

        public String getAvgMicronaireValue() {
            return avgMicronaireValue;
        }

        public void setAvgMicronaireValue(String avgMicronaireValue) {
            this.avgMicronaireValue = avgMicronaireValue;
        }

        /**
         * Because batchNo is text, leading zeros survive: "0012" is returned exactly, whereas
         * parsing it to an int would give 12.
         */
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

        /**
         * Stored and returned verbatim; an empty string and null are kept distinct.
         */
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

        /**
         * As text, defaultPrice keeps its exact written form, so "15.80" comes back with its
         * trailing zero, which a double would drop.
         */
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
         * id is a String like the rest, and nothing checks it for uniqueness, so two records in
         * the same list may carry equal ids.
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * The three lessDtyLevel values, like the lightYelLevel, whiteLevel and yellowLevel series
         * further down, are separate fields rather than an array. Code that needs all of them must
         * call each getter by name.
         */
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
         * mainColorLevel and mainColorLevelZh are independent fields, so setting one never updates
         * the other and they can hold mismatched values.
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

        /**
         * The micronaireLevel getters cover the suffixes aD, b1D, b2D, c1D and c2D as five
         * unrelated Strings. Nothing enforces any relation among them or with mainMicronaireLevel
         * or avgMicronaireValue.
         */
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
         * mm25LengthD through mm32LengthD are eight fields with consecutive numbers in their
         * names. Adding a ninth means a new field, a getter, a setter and a new constructor
         * parameter in the right position.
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

        /**
         * numberCheckedL and numberProduceL are held as text and are not compared with each other,
         * so any pair of values is accepted.
         */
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

        /**
         * ownerId and ownerName are set separately, so changing one leaves the other as it was.
         */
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

        /**
         * Kept as a String, so a value with units or spaces is stored just as readily as digits.
         */
        public String getPackageSizeL() {
            return packageSizeL;
        }

        public void setPackageSizeL(String packageSizeL) {
            this.packageSizeL = packageSizeL;
        }

        /**
         * Length and strength each come as separate avg, max, min and level fields, and no
         * ordering is enforced, so a record may hold a min greater than its max.
         */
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

        public String getPercentAvgWetD() {
            return percentAvgWetD;
        }

        public void setPercentAvgWetD(String percentAvgWetD) {
            this.percentAvgWetD = percentAvgWetD;
        }

        /**
         * percentDust and percentDustD, like percentWet and percentWetD, are distinct fields with
         * no link between them; writing one leaves the other unchanged.
         */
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

        /**
         * The four warehouse fields are held per record, so records sharing a warehouseId each
         * keep their own name, address and contact. A setter call on one record does not reach the
         * others.
         */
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
         * The seven weight fields are stored as text and no getter combines them, so any total
         * must be computed by the caller after parsing.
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
         * year is a String, so any text, including an empty string, is accepted as readily as
         * digits.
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

        public String getYellowLevel2D() {
            return yellowLevel2D;
        }

        public void setYellowLevel2D(String yellowLevel2D) {
            this.yellowLevel2D = yellowLevel2D;
        }

        /**
         * These fields are package-private and follow the same order as the constructor parameters
         * and the accessor pairs above, which makes the long positional constructor easier to
         * check against them.
         */
        String avgLength;
        String avgMicronaireValue;
        String batchNo;
        String collectionType;
        String companyCheck;
        String companyProduceCode;
        String companyProduceZh;
        String companyStorageZh;
        String cottonTypeZh;
        String defaultPrice;
        String description;
        String id;
        String lessDtyLevel1D;
        String lessDtyLevel2D;
        String lessDtyLevel3D;
        String lightYelLevel1D;
        String lightYelLevel2D;
        String lightYelLevel3D;
        String mainColorLevel;
        String mainColorLevelZh;
        String mainLengthLevel;
        String mainMicronaireLevel;
        String micronaireLevelaD;
        String micronaireLevelb1D;
        String micronaireLevelb2D;
        String micronaireLevelc1D;
        String micronaireLevelc2D;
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
        String pctAvgLengthD;
        String pctAvgLengthLevel;
        String pctAvgPlusbD;
        String pctAvgRdD;
        String pctAvgStrength;
        String pctAvgStrengthLevel;
        String pctMaxLengthD;
        String pctMaxStrengthD;
        String pctMinLengthD;
        String pctMinStrengthD;
        String percentAvgWetD;
        String percentDust;
        String percentDustD;
        String percentWet;
        String percentWetD;
        String productingArea;
        String warehouseAddress;
        String warehouseContact;
        String warehouseId;
        String warehouseName;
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
        String year;
        String yellowLevel1D;
        String yellowLevel2D;

        /**
         * Takes all 75 values by position and assigns each to the field of the same name. Every
         * parameter is a String, so two arguments in the wrong order, such as ownerId and
         * ownerName, compile and run without error and only show up as swapped values through the
         * getters. As a constructor of an inner class, it also receives the enclosing
         * PihaochaxunBean implicitly.
         */
        public pihaochaxunContentBean(String avgLength, String avgMicronaireValue, String batchNo, String collectionType, String companyCheck, String companyProduceCode, String companyProduceZh, String companyStorageZh, String cottonTypeZh, String defaultPrice, String description, String id, String lessDtyLevel1D, String lessDtyLevel2D, String lessDtyLevel3D, String lightYelLevel1D, String lightYelLevel2D, String lightYelLevel3D, String mainColorLevel, String mainColorLevelZh, String mainLengthLevel, String mainMicronaireLevel, String micronaireLevelaD, String micronaireLevelb1D, String micronaireLevelb2D, String micronaireLevelc1D, String micronaireLevelc2D, String mm25LengthD, String mm26LengthD, String mm27LengthD, String mm28LengthD, String mm29LengthD, String mm30LengthD, String mm31LengthD, String mm32LengthD, String numberCheckedL, String numberProduceL, String ownerId, String ownerName, String packageSizeL, String pctAvgLengthD, String pctAvgLengthLevel, String pctAvgPlusbD, String pctAvgRdD, String pctAvgStrength, String pctAvgStrengthLevel, String pctMaxLengthD, String pctMaxStrengthD, String pctMinLengthD, String pctMinStrengthD, String percentAvgWetD, String percentDust, String percentDustD, String percentWet, String percentWetD, String productingArea, String warehouseAddress, String warehouseContact, String warehouseId, String warehouseName, String weightGross, String weightNetPackageD, String weightNoPackageD, String weightPublic, String weightScaleD, String weightTareD, String weightTruckD, String whiteLevel1D, String whiteLevel2D, String whiteLevel3D, String whiteLevel4D, String whiteLevel5D, String year, String yellowLevel1D, String yellowLevel2D) {
            // Each assignment needs this. because the parameter shadows the field; without it the
            // field would stay null.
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
    }
}
