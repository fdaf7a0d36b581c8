/*
 * Immutable event holding one checked flag; Lombok supplies the constructor, isChecked(),
 * toString, equals and hashCode.
 */
package cn.seldenor.lianyouclient.onlinecar.activity.yuexing;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@ToString
@EqualsAndHashCode
@AllArgsConstructor
public class CheckEvent {
    private boolean checked;
}
