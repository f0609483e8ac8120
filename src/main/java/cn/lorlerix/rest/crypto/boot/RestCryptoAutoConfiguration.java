package cn.lorlerix.rest.crypto.boot;

import org.springframework.boot.autoconfigure.condition.ConditionalOnWebApplication;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;

/**
 * crypto自动配置
 *
 */
@Configuration
@EnableConfigurationProperties(RestCryptoProperties.class)
@ComponentScan("cn.lorlerix.crypto.advice")

@ConditionalOnWebApplication // 在应用为web应用才生效
public class RestCryptoAutoConfiguration {

}
