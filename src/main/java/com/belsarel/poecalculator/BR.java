/*
 * Declares the one binding-variable id, _all, with the value 0.
 */
package com.belsarel.poecalculator;

public class BR {
    public static final int _all = 0;
}
