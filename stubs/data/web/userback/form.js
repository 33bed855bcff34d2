// Posts a feedback form to the server; the app's bridge (java_qy) supplies the device id.
function send(form, type) {
  var device = window.java_qy ? java_qy.getUniqueDeviceId() : '';
  var body = 'type=' + type + '&device=' + encodeURIComponent(device)
      + '&content=' + encodeURIComponent(form.content.value)
      + '&contact=' + encodeURIComponent(form.contact.value);
  var xhr = new XMLHttpRequest();
  xhr.open('POST', 'submit');
  xhr.setRequestHeader('Content-Type', 'application/x-www-form-urlencoded');
  xhr.onload = function () {
    var ok = xhr.status == 200 && JSON.parse(xhr.responseText).code == 1;
    document.getElementById('result').textContent = ok ? '已提交，谢谢！' : '请填写内容';
    if (ok && window.java_qy) java_qy.toast('已提交，谢谢！');
  };
  xhr.send(body);
  return false;
}
