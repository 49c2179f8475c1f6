package co.weldania.core.types;

/** RankingDetail as the handlers and events name it; no caller reads its content. */
public class RankingDetail {
}
