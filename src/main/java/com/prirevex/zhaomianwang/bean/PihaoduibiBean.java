/*
 * Holds one page of results: the paging counters sit on the outer object and the rows sit in
 * result as inner-class items. Nothing here computes or cross-checks the counters, so totalPages,
 * offset and the others keep whatever values were assigned.
 */
package com.prirevex.zhaomianwang.bean;

import java.util.List;

public class PihaoduibiBean {

    int totalCount;
    int pageSize;
    int totalPages;
    int first;
    int limit;
    int offset;
    List<PihaoduibiContentBean> result;

    /**
     * Non-static inner class, so each instance belongs to an enclosing PihaoduibiBean; its numeric
     * fields are int and hold whole numbers only.
     */
    public class PihaoduibiContentBean {

        int id;
        int create_time;
        int status;
        String company_name;
        String company_produce_zh;
        String default_price;
        int price;
        String warehouse;
        String delivery_place;
        String payment_method;
        String price_type;
        int account_id;
        String account_fixed;
        String description;
        String batch_no;
        String main_micronaire_level;
        String cotton_type_zh;
        int avg_micronaire_value;
        String b_producting_area;
        String producting_area;
        int percent_wet;
        int percent_dust;
        int pct_avg_length_d;
        int pct_avg_strength;
        int main_length_level;
        String main_color_level_zh;
        String account_name;
        int weight;
        int weight_gross;
        int weight_public;
        int package_num;
        int weight_net_package_d;

    }
}
