// Stand-in for the host's sign-in service: it signs nobody in.
package haru.love;

public class AuthService {
}
