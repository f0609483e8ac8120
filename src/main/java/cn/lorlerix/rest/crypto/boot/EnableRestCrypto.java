package cn.lorlerix.rest.crypto.boot;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.springframework.context.annotation.Import;

/**
 * 程序添加@EnableRestCrypto注解，开启加解密功能<br>
 * The major features:
 * <ul> 
 * <li>the value annotated with <i>RequestBodyDecrypt</i> will be decrypted
 * <li>the value annotated with <i>ResponseBodyEncrypt</i> will be encrypted
 * </ul>
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
@Documented
@Import(RestCryptoAutoConfiguration.class)
public @interface EnableRestCrypto {

}
