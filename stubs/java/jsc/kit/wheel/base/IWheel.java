// Stand-in for the wheel-picker library jsc.kit.wheel: base.IWheel.
package jsc.kit.wheel.base;

/**
 * One entry of a wheel.
 */
public interface IWheel {

    String getShowText();
}
