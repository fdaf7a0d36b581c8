// Stand-in for the Baidu OCR SDK (com.baidu.ocr), which no registry serves.
// One recognised text; toString() gives the words.
package com.baidu.ocr.sdk.model;

public class WordSimple {
    private String words;

    public WordSimple() {
    }

    public WordSimple(String words) {
        this.words = words;
    }

    public String getWords() {
        return words;
    }

    @Override
    public String toString() {
        return words == null ? "" : words;
    }
}
