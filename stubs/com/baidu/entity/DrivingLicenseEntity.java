// Stand-in for com.baidu.entity, response beans of the Baidu OCR demo (no registry serves them).
// The driving-licence recognition answer, read with Gson: words_result maps the card's field names to
// {"words": "..."} objects.
package com.baidu.entity;

import com.google.gson.annotations.SerializedName;

public class DrivingLicenseEntity {
    private long log_id;
    private int words_result_num;
    private WordsResultBean words_result;

    public long getLog_id() {
        return log_id;
    }

    public int getWords_result_num() {
        return words_result_num;
    }

    public WordsResultBean getWords_result() {
        return words_result;
    }

    public static class WordsResultBean {
        @SerializedName("证号")
        private LicenseBean licenseBean;
        @SerializedName("姓名")
        private NameBean nameBean;
        @SerializedName("性别")
        private SexBean sexBean;
        @SerializedName("出生日期")
        private BirthDayBean birthDayBean;
        @SerializedName("初次领证日期")
        private FirstGetLicenseBean firstGetLicenseBean;
        @SerializedName("准驾车型")
        private CanDriveTypeBean canDriveTypeBean;
        @SerializedName("至")
        private EndDateBean endDateBean;

        public LicenseBean getLicenseBean() {
            return licenseBean;
        }

        public NameBean getNameBean() {
            return nameBean;
        }

        public SexBean getSexBean() {
            return sexBean;
        }

        public BirthDayBean getBirthDayBean() {
            return birthDayBean;
        }

        public FirstGetLicenseBean getFirstGetLicenseBean() {
            return firstGetLicenseBean;
        }

        public CanDriveTypeBean getCanDriveTypeBean() {
            return canDriveTypeBean;
        }

        public EndDateBean getEndDateBean() {
            return endDateBean;
        }

        public static class LicenseBean {
            private String words;

            public String getWords() {
                return words;
            }
        }

        public static class NameBean {
            private String words;

            public String getWords() {
                return words;
            }
        }

        public static class SexBean {
            private String words;

            public String getWords() {
                return words;
            }
        }

        public static class BirthDayBean {
            private String words;

            public String getWords() {
                return words;
            }
        }

        public static class FirstGetLicenseBean {
            private String words;

            public String getWords() {
                return words;
            }
        }

        public static class CanDriveTypeBean {
            private String words;

            public String getWords() {
                return words;
            }
        }

        public static class EndDateBean {
            private String words;

            public String getWords() {
                return words;
            }
        }
    }
}
