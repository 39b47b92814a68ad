/*
 * Value holder for a card's three int values (background, title and image). Equality, hashing and
 * the text form are all derived from exactly these three fields, so two cards with equal values
 * behave as the same key.
 */
package app.today;

public final class CardData {
    public final int background;
    public final int title;
    public final int image;
    public CardData(int background, int title,  int image) {
        this.background = background;
        this.title = title;
        this.image = image;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // Exact type test is not needed since the class is final; any non-CardData or null yields
        // false.
        if (!(other instanceof CardData)) return false;

        CardData rhs = (CardData) other;
        if (this.background != rhs.background) return false;
        if (this.title != rhs.title) return false;
        if (this.image != rhs.image) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier combination, for example background 1, title 2 and image 3
        // give (1*31+2)*31+3 = 1026.
        int result = Integer.hashCode(background);
        result = result * 31 + Integer.hashCode(title);
        result = result * 31 + Integer.hashCode(image);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder().append("CardData(background=");
        sb.append(background).append(", title=");
        sb.append(title).append(", image=");
        sb.append(image).append(')');
        return sb.toString();
    }
}
