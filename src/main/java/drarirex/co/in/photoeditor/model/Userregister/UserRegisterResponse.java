package drarirex.co.in.photoeditor.model.Userregister;

/**
 * The backend's answer to addUsers; nothing reads it.
 */
public class UserRegisterResponse {
}
