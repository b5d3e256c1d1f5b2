// Stand-in for the host's online services bundle; it holds no services.
package haru.love;

public class Services {
}
