package co.weldania.core.types;

/** A ranking notice: role the list (charming or giver), period the ranking period (1 or 2). */
public class RankingResult {
    public enum RoleType {
        charming,
        giver
    }

    public RoleType role;
    public int period;
}
