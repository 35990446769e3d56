// Stand-in for the wheel-picker library jsc.kit.wheel: base.WheelItem.
package jsc.kit.wheel.base;

/**
 * A wheel entry: its label, and for region or department entries also their id and code.
 */
public class WheelItem implements IWheel {

    private String id;
    private String code;
    private String label;

    public WheelItem(String label) {
        this.label = label;
    }

    public WheelItem(String id, String code, String label) {
        this.id = id;
        this.code = code;
        this.label = label;
    }

    public String getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getLabel() {
        return label;
    }

    @Override
    public String getShowText() {
        return label;
    }
}
