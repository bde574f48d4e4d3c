/*
 * Plain holder used both for a character and for a link-the-pairs category; the constructors
 * chain, so any field not passed in stays null.
 */
package com.zenreria.zdzq.entity;

import java.util.ArrayList;

/**
 * A character (its picture or description in img1, its name in title), or a link-the-pairs
 * category with its cover pictures and the pairs to link in list.
 */
public class LinkModel {
    public String title;
    public String img1;
    public String img2;
    public String img3;
    public String img4;
    public String img5;
    public ArrayList<LinkDataBean> list;

    /**
     * Takes img1 before title, while the other two constructors take title first.
     */
    public LinkModel(String img1, String title) {
        this.img1 = img1;
        this.title = title;
    }

    public LinkModel(String title, String img1, ArrayList<LinkDataBean> list) {
        this(img1, title);
        this.list = list;
    }

    public LinkModel(String title, String img1, String img2, String img3, String img4, String img5,
                     ArrayList<LinkDataBean> list) {
        // Sets title, img1 and list through the three-argument constructor, then sets the four
        // extra cover pictures.
        this(title, img1, list);
        this.img2 = img2;
        this.img3 = img3;
        this.img4 = img4;
        this.img5 = img5;
    }
}
