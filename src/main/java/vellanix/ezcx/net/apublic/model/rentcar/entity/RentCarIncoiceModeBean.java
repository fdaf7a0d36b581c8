/*
 * Holds data as a list of entries, each describing a buyer: buyName, buyNameType, tax number, bank
 * account and bank name, phone, address, id and an int isCommon. Every accessor is a direct field
 * read or write, with no validation or formatting.
 */
package vellanix.ezcx.net.apublic.model.rentcar.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Server answer; the fields are the ones the screens read. Plain accessors (no Lombok), so
 * Kotlin callers see them too.
 */
public class RentCarIncoiceModeBean extends BaseRentCarBean {
    /**
     * Null rather than empty until set, so callers must null-check before reading entries.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String buyName;
        /**
         * The only non-String field; it reads 0 when unset, while the String fields read null.
         */
        private int isCommon;
        /**
         * Tax number and bank account are Strings, so leading zeros or letters are kept as given.
         */
        private String buyTaxNo;
        private String buyBankAccount;
        private String bankName;
        private String phone;
        private String address;
        /**
         * Kept as text while isCommon is an int, so the two are compared differently: equals on a
         * non-null value for this one, == for isCommon.
         */
        private String buyNameType;
        private String id;

        public String getBuyName() {
            return buyName;
        }

        public void setBuyName(String buyName) {
            this.buyName = buyName;
        }

        public int getIsCommon() {
            return isCommon;
        }

        public void setIsCommon(int isCommon) {
            this.isCommon = isCommon;
        }

        public String getBuyTaxNo() {
            return buyTaxNo;
        }

        public void setBuyTaxNo(String buyTaxNo) {
            this.buyTaxNo = buyTaxNo;
        }

        public String getBuyBankAccount() {
            return buyBankAccount;
        }

        public void setBuyBankAccount(String buyBankAccount) {
            this.buyBankAccount = buyBankAccount;
        }

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getBuyNameType() {
            return buyNameType;
        }

        public void setBuyNameType(String buyNameType) {
            this.buyNameType = buyNameType;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
