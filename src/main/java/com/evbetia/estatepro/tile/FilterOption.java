/*
 * Holds one text value in a public field that stays null until assigned.
 */
package com.evbetia.estatepro.tile;

public class FilterOption {
    public String text;

}
