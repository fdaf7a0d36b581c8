// Stand-in for the Baidu OCR SDK (com.baidu.ocr), which no registry serves.
// The fields read from an ID card (the app parses it with Gson from the recognition JSON).
package com.baidu.ocr.sdk.model;

public class IDCardResult {
    private WordSimple name;
    private WordSimple idNumber;
    private WordSimple gender;
    private WordSimple birthday;

    public WordSimple getName() {
        return name;
    }

    public WordSimple getIdNumber() {
        return idNumber;
    }

    public WordSimple getGender() {
        return gender;
    }

    public WordSimple getBirthday() {
        return birthday;
    }
}
