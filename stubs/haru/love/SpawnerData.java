// Stand-in for the host's spawn list entry: a mob type, its weight and group size.
package haru.love;

public record SpawnerData(String type, int weight, int minCount, int maxCount) {
}
