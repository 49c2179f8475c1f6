package co.weldania.core.types;

/** A ranking notice: a the list (charming or giver), b the ranking period (1 or 2). */
public class RankingResult {
    public enum RoleType {
        charming,
        giver
    }

    public RoleType a;
    public int b;
}
