/*
 * Holds a city's display name and its pinyin, which the picker uses for sorting and search.
 */
package net.jalrenix.cityselectlibrary.entity;

public class City {
    public String name;
    public String pinyi;

    public City() {
    }

    public City(String name, String pinyi) {
        this.name = name;
        this.pinyi = pinyi;
    }

    public String getName() {
        return name;
    }

    public String getPinyi() {
        return pinyi;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPinyi(String pinyi) {
        this.pinyi = pinyi;
    }
}
