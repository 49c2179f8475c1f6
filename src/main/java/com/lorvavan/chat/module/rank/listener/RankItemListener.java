package com.lorvavan.chat.module.rank.listener;

/**
 * The page behind a ranking list: opens a tapped row and reloads the ranking.
 */
public interface RankItemListener {
    void onItemClick(Object item);

    void loadRankData();
}
