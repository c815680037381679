/*
 * Holds one record of fifteen string values in snake_case, with getters and setters whose names
 * keep the underscores, such as getBatch_no. It covers the same kind of data as the camelCase
 * record, but it has no id and no yellow-level value. No value is converted, checked or defaulted,
 * and the only constructor needs all fifteen values.
 */
package com.prirevex.zhaomianwang.bean;

public class WeituomaihuowupihaoBean {
    /**
     * These fields have package access, so code in the same package can reach them directly.
     * Numeric-looking values such as percentages and weights are plain strings, so anyone doing
     * arithmetic must parse them and handle input that is not a number.
     */
    String batch_no,company_produce_zh,description,main_color_level_zh,main_length_level,main_micronaire_level,pct_avg_length_d,
           pct_avg_strength,percent_dust,percent_wet,producting_area,warehouse_name,weight_gross,weight_net_package_d,weight_public;

    /**
     * The accessor names keep the underscores of the fields, so callers must use getBatch_no, not
     * getBatchNo.
     */
    public String getBatch_no() {
        return batch_no;
    }

    public void setBatch_no(String batch_no) {
        this.batch_no = batch_no;
    }

    public String getCompany_produce_zh() {
        return company_produce_zh;
    }

    public void setCompany_produce_zh(String company_produce_zh) {
        this.company_produce_zh = company_produce_zh;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getMain_color_level_zh() {
        return main_color_level_zh;
    }

    public void setMain_color_level_zh(String main_color_level_zh) {
        this.main_color_level_zh = main_color_level_zh;
    }

    public String getMain_length_level() {
        return main_length_level;
    }

    public void setMain_length_level(String main_length_level) {
        this.main_length_level = main_length_level;
    }

    public String getMain_micronaire_level() {
        return main_micronaire_level;
    }

    public void setMain_micronaire_level(String main_micronaire_level) {
        this.main_micronaire_level = main_micronaire_level;
    }

    /**
     * Null or empty is returned unchanged if that is what was stored.
     */
    public String getPct_avg_length_d() {
        return pct_avg_length_d;
    }

    public void setPct_avg_length_d(String pct_avg_length_d) {
        this.pct_avg_length_d = pct_avg_length_d;
    }

    public String getPct_avg_strength() {
        return pct_avg_strength;
    }

    public void setPct_avg_strength(String pct_avg_strength) {
        this.pct_avg_strength = pct_avg_strength;
    }

    public String getPercent_dust() {
        return percent_dust;
    }

    public void setPercent_dust(String percent_dust) {
        this.percent_dust = percent_dust;
    }

    public String getPercent_wet() {
        return percent_wet;
    }

    public void setPercent_wet(String percent_wet) {
        this.percent_wet = percent_wet;
    }

    public String getProducting_area() {
        return producting_area;
    }

    public void setProducting_area(String producting_area) {
        this.producting_area = producting_area;
    }

    /**
     * Only a warehouse name is held; nothing in this record identifies the warehouse in any other
     * way.
     */
    public String getWarehouse_name() {
        return warehouse_name;
    }

    public void setWarehouse_name(String warehouse_name) {
        this.warehouse_name = warehouse_name;
    }

    public String getWeight_gross() {
        return weight_gross;
    }

    public void setWeight_gross(String weight_gross) {
        this.weight_gross = weight_gross;
    }

    /**
     * The net package weight is stored apart from the gross and public weights; no relation among
     * them is enforced.
     */
    public String getWeight_net_package_d() {
        return weight_net_package_d;
    }

    public void setWeight_net_package_d(String weight_net_package_d) {
        this.weight_net_package_d = weight_net_package_d;
    }

    public String getWeight_public() {
        return weight_public;
    }

    public void setWeight_public(String weight_public) {
        this.weight_public = weight_public;
    }

    /**
     * With fifteen String parameters in a row, passing two of them in the wrong order still
     * compiles and puts each value in the wrong field, so callers must follow the field order
     * exactly.
     */
    public WeituomaihuowupihaoBean(String batch_no, String company_produce_zh, String description, String main_color_level_zh, String main_length_level, String main_micronaire_level, String pct_avg_length_d, String pct_avg_strength, String percent_dust, String percent_wet, String producting_area, String warehouse_name, String weight_gross, String weight_net_package_d, String weight_public) {
        this.batch_no = batch_no;
        this.company_produce_zh = company_produce_zh;
        this.description = description;
        this.main_color_level_zh = main_color_level_zh;
        this.main_length_level = main_length_level;
        this.main_micronaire_level = main_micronaire_level;
        this.pct_avg_length_d = pct_avg_length_d;
        this.pct_avg_strength = pct_avg_strength;
        this.percent_dust = percent_dust;
        this.percent_wet = percent_wet;
        this.producting_area = producting_area;
        this.warehouse_name = warehouse_name;
        this.weight_gross = weight_gross;
        this.weight_net_package_d = weight_net_package_d;
        // Assignment is the constructor's only work; a null argument leaves that field null.
        this.weight_public = weight_public;
    }
}
