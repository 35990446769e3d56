// Stand-in for the wheel-picker library jsc.kit.wheel: AddrBean.
package jsc.kit.wheel;

/**
 * A region as Gson reads it from province.json or a region list.
 */
public class AddrBean {

    private int id;
    private String areaCode;
    private String name;

    public int getId() {
        return id;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public String getName() {
        return name;
    }
}
