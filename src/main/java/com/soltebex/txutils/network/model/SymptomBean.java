/*
 * Pairs an int symptom_id with its symptom_name.
 */
package com.soltebex.txutils.network.model;

/**
 * desc: 症状
 */
public class SymptomBean extends BaseBean {

    private int symptom_id;
    private String symptom_name;

    public int getSymptom_id() {
        return symptom_id;
    }

    public String getSymptom_name() {
        return symptom_name;
    }
}
