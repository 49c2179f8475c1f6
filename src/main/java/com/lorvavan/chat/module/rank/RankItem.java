package com.lorvavan.chat.module.rank;

import com.lorvavan.chat.protocol.nano.VCProto;

/**
 * One row of a charm ranking: the place (from 1) and the anchor holding it.
 */
public class RankItem {
    public int rank;
    public VCProto.AnchorVCard anchor;
}
