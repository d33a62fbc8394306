/*
 * Pairs a name with a code as two public, mutable strings.
 */
package com.melsaren.core.comc.user.adress;

public class AddressCodeBean {

    public String name;
    public String code;

    public AddressCodeBean(String name, String code) {
        this.name = name;
        this.code = code;
    }

}
