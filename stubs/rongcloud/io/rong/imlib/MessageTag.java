/*
 * Stand-in for the RongCloud IM SDK (io.rong.imlib), which no registry serves: the annotation
 * that names a message type on the wire and says whether it is stored and counted as unread.
 */
package io.rong.imlib;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names a MessageContent type (its object name) and gives its flags.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
@Inherited
public @interface MessageTag {

    /** Neither stored nor counted. */
    int NONE = 0;
    /** Stored in the conversation. */
    int ISPERSISTED = 1;
    /** Counted as unread until read. */
    int ISCOUNTED = 2;

    /** The object name, such as "RC:TxtMsg". */
    String value();

    /** ISPERSISTED and ISCOUNTED, or NONE. */
    int flag() default NONE;
}
