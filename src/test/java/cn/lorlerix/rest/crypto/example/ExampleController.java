/*
 * Gives the tests two endpoints on /user. POST binds a decrypted User and echoes it back
 * unencrypted, so the POST test can read the fields with jsonPath. GET returns a fixed User that
 * the response advice encrypts.
 */
package cn.lorlerix.rest.crypto.example;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

import cn.lorlerix.rest.crypto.annotation.RequestBodyDecrypt;
import cn.lorlerix.rest.crypto.annotation.ResponseBodyEncrypt;

@RestController
public class ExampleController {

	public record User(String name, int age) {
	}

	/** 请求体为密文，返回解密后的对象 */
	@PostMapping("/user")
	@RequestBodyDecrypt
	public User save(@RequestBody User user) {
		return user;
	}

	/** 返回加密后的对象 */
	@GetMapping("/user")
	@ResponseBodyEncrypt
	public User get() {
		return new User("张三", 18);
	}

}
