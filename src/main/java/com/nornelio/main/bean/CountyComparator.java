/*
 * Orders the phone-login countries alphabetically by name, ignoring case, so the picker's letter
 * bar finds each initial in one run. Entries without a name go last.
 */
package com.nornelio.main.bean;

import java.util.Comparator;

public class CountyComparator implements Comparator<LoginCounty> {

    /** Compares two countries by name, case-insensitively; a missing name sorts after any name. */
    @Override
    public int compare(LoginCounty a, LoginCounty b) {
        String nameA = a.getCountry_name();
        String nameB = b.getCountry_name();
        if (nameA == null || nameB == null) {
            return nameA == null ? (nameB == null ? 0 : 1) : -1;
        }
        return nameA.compareToIgnoreCase(nameB);
    }
}
