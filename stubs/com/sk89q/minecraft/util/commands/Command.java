// Replacement for the command framework's @Command (com.sk89q, not served): a command method's aliases,
// description, usage and the least and most arguments it takes (max -1: no limit).
package com.sk89q.minecraft.util.commands;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Command {

	String[] aliases();

	String desc();

	String usage() default "";

	int min() default 0;

	int max() default -1;

}
