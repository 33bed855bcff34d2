package com.js.movie.bean.subject;

import com.js.movie.bean.depot.Card;

import java.util.List;

/**
 * 专题的分类
 */
public class SjCard {

    private int status;
    private List<Card> cards;

    public int getStatus() {
        return status;
    }

    public List<Card> getCards() {
        return cards;
    }
}
