/*
 * Empty class in the app package that declares no members.
 */
package com.landatec.dr;

public class DataBindingInfo {
}
