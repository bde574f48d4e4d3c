/*
 * Quiz-question holder with public fields, which Gson fills from dt.json.
 */
package com.zenreria.zdzq.entity;

/**
 * One quiz question, a row of the dtmodel table. answer is the 1-based number of the right option.
 */
public class dtmodel {
    public String typename;
    public String question;
    public String optiona;
    public String optionb;
    public String optionc;
    public String answer;
}
