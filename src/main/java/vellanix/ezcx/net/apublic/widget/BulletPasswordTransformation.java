/*
 * Masks password text by handing the view a wrapper in which every character reads as a bullet
 * while the length stays that of the source.
 */
package vellanix.ezcx.net.apublic.widget;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

public class BulletPasswordTransformation extends PasswordTransformationMethod {
    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        return new BulletSequence(source);
    }

    /**
     * Keeps a reference to the source, and its length follows the source so cursor and selection
     * offsets still line up. subSequence wraps again, so substrings stay masked.
     */
    private class BulletSequence implements CharSequence
    {
        private CharSequence text;

        public BulletSequence(CharSequence source)
        {
            this.text = source;
        }

        public int length()
        {
            return text.length();
        }

        public CharSequence subSequence(int start, int end)
        {
            return new BulletSequence(text.subSequence(start, end));
        }

        /**
         * Ignores the index and returns U+2022 for every position.
         */
        public char charAt(int index)
        {
            return '\u2022';
        }
    }
}
