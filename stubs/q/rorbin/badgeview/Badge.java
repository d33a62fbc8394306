// Stand-in for BadgeView's Badge (q.rorbin.badgeview): the count badge bound to a target view.
package q.rorbin.badgeview;

public interface Badge {

    Badge setBadgeNumber(int badgeNumber);

    Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue);
}
