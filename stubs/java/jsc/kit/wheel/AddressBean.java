// Stand-in for the wheel-picker library jsc.kit.wheel: AddressBean.
package jsc.kit.wheel;

import java.util.List;

/**
 * A province of region.json as Gson reads it, or a row of SqliteUtil's tables: value is the area code,
 * label the name.
 */
public class AddressBean {

    private int id, parentId;
    private String value;
    private String label;
    private List<CityBean> children;

    public AddressBean() {
    }

    /**
     * A row of SqliteUtil's city or county table.
     */
    public AddressBean(int id, String label, String value, int parentId) {
        this.id = id;
        this.label = label;
        this.value = value;
        this.parentId = parentId;
    }

    public String getValue() {
        return value;
    }

    public String getLabel() {
        return label;
    }

    public List<CityBean> getChildren() {
        return children;
    }

    public static class CityBean {

        private String value;
        private String label;
        private List<AreaBean> children;

        public String getValue() {
            return value;
        }

        public String getLabel() {
            return label;
        }

        public List<AreaBean> getChildren() {
            return children;
        }

        public static class AreaBean {

            private String value;
            private String label;

            public String getValue() {
                return value;
            }

            public String getLabel() {
                return label;
            }
        }
    }
}
