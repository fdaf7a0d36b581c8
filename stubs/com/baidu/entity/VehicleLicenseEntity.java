// Stand-in for com.baidu.entity, response beans of the Baidu OCR demo (no registry serves them).
// The vehicle-licence recognition answer, read with Gson: words_result holds the card's fields (named
// as on the card) as {"words": "..."} objects.
package com.baidu.entity;

public class VehicleLicenseEntity {
    public long log_id;
    public int words_result_num;
    public WordsResultBean words_result;

    public static class WordsBean {
        public String words;
    }

    public static class WordsResultBean {
        public WordsBean 号牌号码;
        public WordsBean 所有人;
        public WordsBean 品牌型号;
        public WordsBean 注册日期;
        public WordsBean 发证日期;
        public WordsBean 发动机号码;
        public WordsBean 车辆识别代号;
    }
}
