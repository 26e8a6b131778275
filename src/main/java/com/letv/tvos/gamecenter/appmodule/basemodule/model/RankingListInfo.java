/*
 * Serializable holder for the list's name and description; it has no behaviour.
 */
package com.letv.tvos.gamecenter.appmodule.basemodule.model;

import java.io.Serializable;

/**
 * The ranking list's own details, as the server sends them with a RankingList.
 */
public class RankingListInfo implements Serializable {
    public String name;
    public String desc;
}
