/*
 * Manual test screen for user records. Four buttons insert, update, delete and query through a
 * UserDbHelper, and two text views show the query results. initViews must run after setContentView
 * in onCreate, since it looks up views by id and creates the helper. clickCount only grows, which
 * gives each inserted record a different name suffix within one activity instance.
 */
package com.pelvelix.newprint.activity.home;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.R;

import com.e.label.GreenDaoApplication;
import com.e.label.entity.User;
import com.label.greendao.gen.UserDao;

import label.data.db.helper.UserDbHelper;

import java.util.List;

public class TestActivtity extends AppCompatActivity implements View.OnClickListener {

    TextView resultText;

    TextView whereText;

    UserDbHelper dao;

    UserDao userDao;

    /**
     * Starts at 0 and is raised before use, so the first insert gets suffix 1; it starts over when
     * the activity is created again.
     */
    int clickCount = 0;

    private void initViews() {
        findViewById(2131361954).setOnClickListener(this);
        findViewById(2131361955).setOnClickListener(this);
        findViewById(2131361956).setOnClickListener(this);
        findViewById(2131361957).setOnClickListener(this);
        resultText = findViewById(R.id.text);
        whereText = findViewById(2131363229);
        userDao = GreenDaoApplication.getInstance().getDaoSession().getUserDao();
        dao = new UserDbHelper();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // insert
            case 2131361954:
                clickCount++;
                User entity = new User();
                // The name is a fixed prefix plus the counter, so the third insert ends in 3; the
                // other fields are constants.
                entity.setName("白子画" + clickCount);
                entity.setAge("18");
                entity.setDescription("我是");
                entity.setYear("2021");
                long flag = dao.insert(entity);
                // A toast appears only when insert returns a positive value; zero or a negative
                // value gives no feedback.
                if (flag > 0) {
                    Toast.makeText(getApplicationContext(), "添加成功", Toast.LENGTH_LONG).show();
                }
                break;
            // update
            case 2131361955:
                // Builds a record with id 2 directly, so the update always targets that id.
                User userone = new User(2L, "花千骨", "19", "你是", "2022");
                dao.update(userone);
                break;
            // delete
            case 2131361956:
                // Always targets id 1, whatever the inserts have created.
                dao.deleteById(1L);
                break;
            // query
            case 2131361957:
                List<User> list = dao.queryAll();
                if (list != null) {
                    String text = "";
                    // Each record becomes name---age--description on its own line; a null list
                    // leaves the text view unchanged, and an empty one sets it to empty text.
                    for (int i = 0; i < list.size(); i++) {
                        text += list.get(i).getName() + "---" + list.get(i).getAge() + "--";
                        text += list.get(i).getDescription() + "\n";
                    }
                    resultText.setText(text);
                }

                // Shows the records returned for id 2 in the same format, prefixed with "where:".
                List<User> whereList = dao.queryById(2l);
                if (whereList != null) {
                    String text = "";
                    for (int i = 0; i < whereList.size(); i++) {
                        text += whereList.get(i).getName() + "---" + whereList.get(i).getAge() + "--";
                        text += whereList.get(i).getDescription() + "\n";
                    }
                    whereText.setText("where:" + text);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before initViews, because findViewById returns null until the layout is set.
        setContentView(2131558478);
        initViews();
    }
}
