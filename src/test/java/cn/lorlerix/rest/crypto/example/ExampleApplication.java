/*
 * Starts a Spring Boot example application with @EnableRestCrypto applied; the example tests run
 * their requests against this application.
 */
package cn.lorlerix.rest.crypto.example;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

import cn.lorlerix.rest.crypto.boot.EnableRestCrypto;

/**
 * 示例应用：mvn -B spring-boot:test-run 启动
 *
 */
@SpringBootApplication
@EnableRestCrypto
public class ExampleApplication {

	public static void main(String[] args) {
		SpringApplication.run(ExampleApplication.class, args);
	}

}
