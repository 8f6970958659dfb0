/*
 * Forwards a click on an inactive-member row to the adapter's listener. The kind passed at
 * construction picks the callback: kind 0 calls onMemberClick and kind 1 calls
 * onMemberMobileClick. Both pass the stored member cast to InactiveMemberModel.
 */
package unnamed;

import android.view.View;

import app.adapter.InactiveMemberAdapter;

import com.alvavia.cashwin.Models.InactiveMemberModel;

public final class MemberActionListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object member;


    public MemberActionListener(int kind, Object owner, Object member) {
        this.kind = kind;
        this.owner = owner;
        this.member = member;
    }


    @Override
    public final void onClick(View view) {
        // owner must be an InactiveMemberViewHolder. Any kind other than 0 or 1 throws a
        // NullPointerException.
        if ( 0 != this.kind) {
            if (1 != this.kind) {
                throw null;
            } else {
                ((InactiveMemberAdapter.InactiveMemberViewHolder) this.owner).adapter.listener.onMemberMobileClick((InactiveMemberModel) this.member);
            }
        } else {
            ((InactiveMemberAdapter.InactiveMemberViewHolder) this.owner).adapter.listener.onMemberClick((InactiveMemberModel) this.member);
        }
    }
}
