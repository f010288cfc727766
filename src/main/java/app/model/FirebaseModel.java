/*
 * Value object for one saved record with six public mutable fields. equals and hashCode cover the
 * same six fields, so equal objects always hash equally, and toString prints them all.
 */
package app.model;

import java.util.Objects;

public final class FirebaseModel {
    public int modelId;
    public String content;
    public long time;
    public double money;
    public int colorPosition;
    public int color;

    public FirebaseModel(int modelId, String content, long time, double money, int colorPosition, int color) {
        this.modelId = modelId;
        this.content = content;
        this.time = time;
        this.money = money;
        this.colorPosition = colorPosition;
        this.color = color;
    }

    @Override
    public boolean equals(Object other) {
        // A same-reference check returns true at once. Otherwise the objects must match on every
        // field.
        if (this != other) {
            if (other instanceof FirebaseModel) {
                FirebaseModel model = (FirebaseModel) other;
                // Objects.equals treats two null contents as equal. Double.compare makes NaN equal
                // to NaN but 0.0 unequal to -0.0, which matches Double.hashCode.
                if (this.modelId == model.modelId && Objects.equals(this.content, model.content) && this.time == model.time && Double.compare(this.money, model.money) == 0 && this.colorPosition == model.colorPosition && this.color == model.color) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // The multiplier is 31 at each step, and a null content adds 0.
        int result = this.modelId * 31;
        String text = this.content;
        return (((((result + (text != null ? text.hashCode() : 0)) * 31 + Long.hashCode(this.time)) * 31 + Double.hashCode(this.money)) * 31 + this.colorPosition) * 31 + this.color);
    }

    @Override
    public String toString() {
        return "FirebaseModel(id=" + this.modelId + ", content=" + this.content + ", time=" + this.time + ", money=" + this.money + ", colorPosition=" + this.colorPosition + ", color=" + this.color + ")";
    }
}
