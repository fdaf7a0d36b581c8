/*
 * Holds four strings that are set once in the constructor and read back through getters, with no
 * setters. Nothing checks the values, so any of the four may be null or empty.
 */
package cn.seldenor.lianyouclient.timecar.slidingitem;

public class SlidingItemData {
    private String firstLine;
    private String secondLine;
    private String thirdLine;
    private String fourthLine;
    public SlidingItemData(String firstLine, String secondLine,String thirdLine,String fourthLine) {
        this.firstLine = firstLine;
        this.secondLine = secondLine;
        this.thirdLine=thirdLine;
        this.fourthLine=fourthLine;

    }
    public String getSecondLine() {
        return secondLine;
    }

    public String getFirstLine() {
        return firstLine;
    }

    public String getThirdLine() {
        return thirdLine;
    }

    public String getFourthLine() {
        return fourthLine;
    }

}
