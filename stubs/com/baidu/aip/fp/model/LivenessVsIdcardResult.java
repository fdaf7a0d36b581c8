// Stand-in for the Baidu face SDK demo layer (com.baidu.aip.fp), which no registry serves.
// Result of matching a live face picture with the ID record: a similarity score 0..100.
package com.baidu.aip.fp.model;

public class LivenessVsIdcardResult {
    private final double score;

    public LivenessVsIdcardResult(double score) {
        this.score = score;
    }

    public double getScore() {
        return score;
    }
}
