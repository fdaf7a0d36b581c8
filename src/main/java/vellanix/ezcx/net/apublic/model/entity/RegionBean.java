package vellanix.ezcx.net.apublic.model.entity;

import java.io.Serializable;

/**
 * A country / region of the phone-code list: its name, dialling code and the upper-case first
 * pinyin letter of the name (for the letter index).
 */
public class RegionBean implements Serializable {
    public String name;
    public String num;
    public String pinyin;
}
