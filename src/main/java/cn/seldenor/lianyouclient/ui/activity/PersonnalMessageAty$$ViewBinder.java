/*
 * Connects the views of PersonnalMessageAty's layout to its fields and sends their clicks to its
 * onClick. bind looks up each view by id in source and casts it into the matching field. The
 * avatar, the commit button and five rows (iv_back, rl_sex, rl_age, rl_work, rl_home) each get a
 * debouncing click listener that forwards to target.onClick, which then tells them apart by view
 * id. unbind clears only the stored fields, so bind must run before any of those fields is read,
 * and the fields are null again after unbind.
 */
package cn.seldenor.lianyouclient.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import cn.seldenor.lianyouclient.R;

public class PersonnalMessageAty$$ViewBinder<T extends PersonnalMessageAty> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ll_fd, "field 'll_fd'");
        target.ll_fd = finder.castView(view, R.id.ll_fd, "field 'll_fd'");
        // The avatar view is stored as a field and also gets a click listener, which is why its
        // description names both the field and the onClick method.
        view = finder.findRequiredView(source, R.id.person_avator, "field 'personAvator' and method 'onClick'");
        target.personAvator = finder.castView(view, R.id.person_avator, "field 'personAvator'");
        // DebouncingOnClickListener passes a click on to doClick and drops rapid repeat clicks.
        // Each listener hands the clicked view to the activity's single onClick, whose switch on
        // the id picks the action.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.person_nickname, "field 'personNickname'");
        target.personNickname = finder.castView(view, R.id.person_nickname, "field 'personNickname'");
        view = finder.findRequiredView(source, R.id.img_sex, "field 'img_sex'");
        target.img_sex = finder.castView(view, R.id.img_sex, "field 'img_sex'");
        view = finder.findRequiredView(source, R.id.person_gender, "field 'personGender'");
        target.personGender = finder.castView(view, R.id.person_gender, "field 'personGender'");
        view = finder.findRequiredView(source, R.id.person_age, "field 'personAge'");
        target.personAge = finder.castView(view, R.id.person_age, "field 'personAge'");
        view = finder.findRequiredView(source, R.id.person_signature, "field 'personSignature'");
        target.personSignature = finder.castView(view, R.id.person_signature, "field 'personSignature'");
        view = finder.findRequiredView(source, R.id.person_profession, "field 'personProfession'");
        target.personProfession = finder.castView(view, R.id.person_profession, "field 'personProfession'");
        view = finder.findRequiredView(source, R.id.person_hometown, "field 'personHometown'");
        target.personHometown = finder.castView(view, R.id.person_hometown, "field 'personHometown'");
        view = finder.findRequiredView(source, R.id.person_hobby, "field 'personHobby'");
        target.personHobby = finder.castView(view, R.id.person_hobby, "field 'personHobby'");
        // The commit button is bound the same way as the avatar, as a field and as a click source.
        view = finder.findRequiredView(source, R.id.personal_commit, "field 'personalCommit' and method 'onClick'");
        target.personalCommit = finder.castView(view, R.id.personal_commit, "field 'personalCommit'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View v) {
                target.onClick(v);
            }
        });
        // The back and row views are fetched only to attach listeners; they are not stored, so
        // unbind has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_sex, "method 'onClick'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_age, "method 'onClick'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_work, "method 'onClick'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_home, "method 'onClick'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.ll_fd = null;
        target.personAvator = null;
        target.personNickname = null;
        target.img_sex = null;
        target.personGender = null;
        target.personAge = null;
        target.personSignature = null;
        target.personProfession = null;
        target.personHometown = null;
        target.personHobby = null;
        target.personalCommit = null;
    }
}
